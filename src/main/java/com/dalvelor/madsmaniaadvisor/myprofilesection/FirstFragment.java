/*
 * A fragment that inflates fragment_first, builds its FragmentFirstBinding from the root, button
 * and text view, and navigates to the second fragment through the NavController action when the
 * button is clicked. The binding is set in onCreateView, read in onViewCreated and cleared in
 * onDestroyView.
 */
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

public class FirstFragment extends Fragment {

    public FragmentFirstBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState

    ) {

        View view = inflater.inflate(com.dalvelor.madsmaniaadvisor.R.layout.fragment_first, container, false);
        // id of the view being looked up, reported if it is missing
        int id = com.dalvelor.madsmaniaadvisor.R.id.button_first;
        Button buttonFirst = view.findViewById(com.dalvelor.madsmaniaadvisor.R.id.button_first);
        if (buttonFirst != null) {
            // id is moved to each view before it is looked up, so the exception names the first
            // view that is missing.
            id = com.dalvelor.madsmaniaadvisor.R.id.textview_first;
            TextView textviewFirst = view.findViewById(com.dalvelor.madsmaniaadvisor.R.id.textview_first);
            if (textviewFirst != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                binding = new FragmentFirstBinding((ConstraintLayout) view, buttonFirst, textviewFirst, 0);
                return binding.root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on onCreateView having set binding; it returns the view only after doing so.
        binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(FirstFragment.this)
                        .navigate(com.dalvelor.madsmaniaadvisor.R.id.action_FirstFragment_to_SecondFragment);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed, since the fragment can outlive its
        // view.
        binding = null;
    }

}
