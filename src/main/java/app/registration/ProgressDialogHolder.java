/*
 * Shared box for one progress dialog; it must be set before a listener callback runs, because
 * every callback dismisses it without a null check.
 */
package app.registration;

import android.app.ProgressDialog;

/**
 * Holds the progress dialog a request shows, so that the request's response listener can dismiss it.
 */
public class ProgressDialogHolder {
    public ProgressDialog progressDialog;
}
