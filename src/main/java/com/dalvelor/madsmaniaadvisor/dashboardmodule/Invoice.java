/*
 * Shows a tax invoice screen: it inflates the invoice layout, titles the header "Invoice" and
 * hands back-icon clicks to NavClickListener along with this activity. KeyDetail starts this
 * screen with no extras, and nothing here reads the launching intent.
 */
package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

public class Invoice extends AppCompatActivity {

    public TextView header;
    public ImageView backButton;

    /**
     * Every findViewById here must come after setContentView, because lookups before it return
     * null and setText on the header would then throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_invoice);

        TextView tvCompanyName=findViewById(R.id.tvCompanyName);
        TextView tvCompanyAddress=findViewById(R.id.tvCompanyAddress);
        TextView tvReceiptId=findViewById(R.id.tvReceiptId);
        TextView tvDate=findViewById(R.id.tvDate);
        TextView tvName=findViewById(R.id.tvName);
        TextView tvContactNumber=findViewById(R.id.tvContactNumber);
        TextView tvCustomerAddress=findViewById(R.id.tvCustomerAddress);
        TextView tvProductName=findViewById(R.id.tvProductName);
        TextView tvHSNCode=findViewById(R.id.tvHSNCode);
        TextView tvQuantityUnit=findViewById(R.id.tvQuantityUnit);
        TextView tvBillingRate=findViewById(R.id.tvBillingRate);
        TextView tvCGST=findViewById(R.id.tvCGST);
        TextView tvIGST=findViewById(R.id.tvIGST);
        TextView tvSGST=findViewById(R.id.tvSGST);
        TextView tvRoundOff=findViewById(R.id.tvRoundOff);
        TextView tvAInvoiceAmount=findViewById(R.id.tvAInvoiceAmount);
        TextView tvInvoiceAmountInWords=findViewById(R.id.tvInvoiceAmountInWords);

        header = findViewById(R.id.txtheader);
        backButton = findViewById(R.id.imgbackbtn);
        // The header text is set in code, so the same shared header layout can carry a different
        // title on each screen that uses it.
        header.setText("Invoice");
        backButton.setOnClickListener(new NavClickListener(this));
    }
}
