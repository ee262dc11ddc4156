/*
 * Advances LoginFragment's static viewPager one page per run, with animation, wrapping currentPage
 * to zero once it reaches pageCount.
 */
package app.account;

public class AutoScrollTask implements Runnable {

    public AutoScrollTask(LoginFragment owner) {
    }

    @Override
    public void run() {
        if (LoginFragment.currentPage == LoginFragment.pageCount) {
            LoginFragment.currentPage = 0;
        }
        LoginFragment.viewPager.setCurrentItem(LoginFragment.currentPage++, true);
    }
}
