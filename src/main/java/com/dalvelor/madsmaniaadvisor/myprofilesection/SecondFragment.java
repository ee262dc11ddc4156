package com.dalvelor.madsmaniaadvisor.myprofilesection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;
import androidx.navigation.fragment.NavHostFragment;

import databinding.FragmentFirstBinding;

/**
 * Fragment that inflates fragment_second and uses its button to navigate back to FirstFragment.
 */
public class SecondFragment extends p_2 {

  public FragmentFirstBinding binding;

  @Override
  public View G(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {

    View view = inflater.inflate(com.dalvelor.madsmaniaadvisor.R.layout.fragment_second, container, false);
    // missingId always names the view being looked up, so the exception below reports the exact
    // view the layout lacks.
    int missingId = com.dalvelor.madsmaniaadvisor.R.id.button_second;
    Button button = (Button) d.e_2.a(view, com.dalvelor.madsmaniaadvisor.R.id.button_second);
    if (button != null) {
      missingId = com.dalvelor.madsmaniaadvisor.R.id.textview_second;
      TextView textView = (TextView) d.e_2.a(view, com.dalvelor.madsmaniaadvisor.R.id.textview_second);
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
  public void I() {
    R = true;
    // After this runs, binding is null. The click listener set in S must be attached before it,
    // and nothing may read binding afterward.
    binding = null;
  }

  @Override
  public void S(View view, Bundle savedInstanceState) {

    // Relies on G having created binding first. The view must contain button_second, or G throws
    // before this point.
    binding.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NavHostFragment.e0(SecondFragment.this)
                .j(com.dalvelor.madsmaniaadvisor.R.id.action_SecondFragment_to_FirstFragment);
      }
    });
  }

}
