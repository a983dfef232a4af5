/*
 * Sends every click on a view to FragmentWelcomeScreen.handleClick, built only through create.
 */
package com.welmelio.material.dashboard.v2.fragments;

import android.view.View;

final class WelcomeClickListener implements View.OnClickListener {
    private final FragmentWelcomeScreen screen;

    private WelcomeClickListener(FragmentWelcomeScreen screen) {
        this.screen = screen;
    }

    public static View.OnClickListener create(FragmentWelcomeScreen screen) {
        return new WelcomeClickListener(screen);
    }

    @Override
    public void onClick(View v) {
        screen.handleClick(v);
    }
}
