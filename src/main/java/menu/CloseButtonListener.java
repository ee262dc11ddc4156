/*
 * Wraps the screen's own back handling in a click listener, so the arrow and the back key follow
 * one path and whatever onBackPressed does applies to both.
 */
package menu;

import android.view.View;

import com.dalvelor.madsmaniaadvisor.drawablemenuitem.About_Advisor_Franchisee_Team;

/**
 * Back arrow of the advisor-team screen: closes it the same way the system back key does.
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final About_Advisor_Franchisee_Team screen;

    public CloseButtonListener(About_Advisor_Franchisee_Team screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
