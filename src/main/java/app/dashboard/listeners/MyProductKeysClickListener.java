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

    /**
     * Actions 0 and 1 both need a selected product and pass it under the extra "product"; any
     * other value goes back.
     */
    @Override
    public final void onClick(View v) {
        String str = "product";
        switch (action) {
            case 0: {
                MyProductKeys mpk = this.myProductKeys;
                if (mpk.selectedProduct.equalsIgnoreCase("")) {
                    Toast.makeText(mpk.getApplicationContext(), "Please select product", Toast.LENGTH_SHORT).show();
                } else {
                    // The application context only resolves the target class. The activity itself
                    // starts it, so no new-task flag is needed.
                    Intent intent = new Intent(mpk.getApplicationContext(), DownLoadProKey.class);
                    intent.putExtra(str, mpk.selectedProduct);
                    mpk.startActivity(intent);
                }
                break;
            }
            case 1: {
                MyProductKeys mpk = this.myProductKeys;
                if (mpk.selectedProduct.equalsIgnoreCase("")) {
                    Toast.makeText(mpk.getApplicationContext(), "Please select product", Toast.LENGTH_SHORT).show();
                } else {
                    // Same guard and extra as action 0; only the target screen differs.
                    Intent intent = new Intent(mpk.getApplicationContext(), ProductKeyListing.class);
                    intent.putExtra(str, mpk.selectedProduct);
                    mpk.startActivity(intent);
                }
                break;
            }
            default: {
                MyProductKeys myProductKeys = this.myProductKeys;
                int defaultValue = MyProductKeys.DEFAULT_VALUE;
                myProductKeys.onBackPressed();
                break;
            }
        }
    }
}
