package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import databinding.FragmentFirstBinding;

/**
 * Fragment that inflates fragment_second and uses its button to navigate back to FirstFragment.
 */
public class SecondFragment extends Fragment {

  public FragmentFirstBinding binding;

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {

    View view = inflater.inflate(com.dalvelor.madsmaniaadvisor.R.layout.fragment_second, container, false);
    // missingId always names the view being looked up, so the exception below reports the exact
    // view the layout lacks.
    int missingId = com.dalvelor.madsmaniaadvisor.R.id.button_second;
    Button button = view.findViewById(com.dalvelor.madsmaniaadvisor.R.id.button_second);
    if (button != null) {
      missingId = com.dalvelor.madsmaniaadvisor.R.id.textview_second;
      TextView textView = view.findViewById(com.dalvelor.madsmaniaadvisor.R.id.textview_second);
      if (textView != null) {
        FragmentFirstBinding newBinding = new FragmentFirstBinding((ConstraintLayout) view, button, textView, 1);
        binding = newBinding;
        // the binding class is shared by several layouts; every kind returns its root
        ConstraintLayout root;
        switch (newBinding.layoutKind) {
          case 0:
            root = newBinding.root;
            break;
          default:
            root = newBinding.root;
            break;
        }
        return root;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this runs, binding is null. The click listener set in onViewCreated must be attached before it,
    // and nothing may read binding afterward.
    binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // Relies on onCreateView having created binding first. The view must contain button_second, or onCreateView throws
    // before this point.
    binding.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NavHostFragment.findNavController(SecondFragment.this)
                .navigate(com.dalvelor.madsmaniaadvisor.R.id.action_SecondFragment_to_FirstFragment);
      }
    });
  }

}
