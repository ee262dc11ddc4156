/*
 * Handles clicks on the product keys screen. Action 0 opens DownLoadProKey and action 1 opens
 * ProductKeyListing. Both pass the selected product as the "product" extra, and both first check
 * that a product is selected. Any other action goes back.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvelor.madsmaniaadvisor.dashboardmodule.DownLoadProKey;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.MyProductKeys;
import com.dalvelor.madsmaniaadvisor.dashboardmodule.ProductKeyListing;

public final class MyProductKeysClickListener implements View.OnClickListener {
    public final int action;
    public final MyProductKeys myProductKeys;

    public MyProductKeysClickListener(MyProductKeys myProductKeys, int action) {
        this.action = action;
        this.myProductKeys = myProductKeys;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Each screen that opens from here reads the "product" extra, so an empty
                // selection stops at a toast and no activity starts.
                if (myProductKeys.selectedProduct.equalsIgnoreCase("")) {
                    Toast.makeText(myProductKeys.getApplicationContext(), "Please select product", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(myProductKeys.getApplicationContext(), DownLoadProKey.class);
                    intent.putExtra("product", myProductKeys.selectedProduct);
                    myProductKeys.startActivity(intent);
                }
                break;
            }
            case 1: {
                if (myProductKeys.selectedProduct.equalsIgnoreCase("")) {
                    Toast.makeText(myProductKeys.getApplicationContext(), "Please select product", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(myProductKeys.getApplicationContext(), ProductKeyListing.class);
                    intent.putExtra("product", myProductKeys.selectedProduct);
                    myProductKeys.startActivity(intent);
                }
                break;
            }
            default: {
                myProductKeys.onBackPressed();
                break;
            }
        }
    }
}
