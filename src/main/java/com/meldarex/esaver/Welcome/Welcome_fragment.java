/*
 * Welcome screen with two tappable panels, each playing a fade on tap: one opens Home_activity and
 * closes this screen, the other opens Setup_Profile_activity and keeps this screen beneath it.
 */
package com.meldarex.esaver.Welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.meldarex.esaver.Base.BaseFragment;
import com.meldarex.esaver.Home.Home_activity;
import com.meldarex.rheemcalcusave.residential.R;

public class Welcome_fragment extends BaseFragment {

    RelativeLayout startSavingRelativeLayout;
    RelativeLayout setupProfileRelativeLayout;

    /**
     * One shared animation from full to 80% opacity, used by both panels.
     */
    final AlphaAnimation fadeAnimation = new AlphaAnimation(1, .8f);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.welcome_fragment, viewGroup, false);
        ButterKnife.bind(this, view);

        startSavingRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(fadeAnimation);

                Intent intent = new Intent(getActivity().getApplicationContext(), Home_activity.class);

                startActivity(intent);
                // Finishing the host takes the welcome screen off the back stack.
                getActivity().finish();
            }
        });

        setupProfileRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(fadeAnimation);

                // No finish here, so the welcome activity stays running under the setup screen; a
                // successful save there finishes only the setup activity.
                Intent intent = new Intent(getActivity().getApplicationContext(), com.meldarex.esaver.Welcome.Setup_Profile_activity.class);

                startActivity(intent);
            }
        });

        return view;
    }
}
