package com.dalvelor.madsmaniaadvisor.dashboardmodule;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvelor.madsmaniaadvisor.R;

import androidx.appcompat.app.AppCompatActivity;

import app.nav.NavClickListener;

/**
 * The tax invoice screen looks up all the invoice fields but fills none of them, so each one shows
 * only what the layout itself defines.
 */
public class Invoice extends AppCompatActivity {

    public TextView header;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_invoice);

        // These references are kept only as locals inside onCreate, not in fields, so nothing
        // outside this method can reach them.
        TextView tvCompanyName=(TextView)findViewById(R.id.tvCompanyName);
        TextView tvCompanyAddress=(TextView)findViewById(R.id.tvCompanyAddress);
        TextView tvReceiptId=(TextView)findViewById(R.id.tvReceiptId);
        TextView tvDate=(TextView)findViewById(R.id.tvDate);
        TextView tvName=(TextView)findViewById(R.id.tvName);
        TextView tvContactNumber=(TextView)findViewById(R.id.tvContactNumber);
        TextView tvCustomerAddress=(TextView)findViewById(R.id.tvCustomerAddress);
        TextView tvProductName=(TextView)findViewById(R.id.tvProductName);
        TextView tvHSNCode=(TextView)findViewById(R.id.tvHSNCode);
        TextView tvQuantityUnit=(TextView)findViewById(R.id.tvQuantityUnit);
        TextView tvBillingRate=(TextView)findViewById(R.id.tvBillingRate);
        TextView tvCGST=(TextView)findViewById(R.id.tvCGST);
        TextView tvIGST=(TextView)findViewById(R.id.tvIGST);
        TextView tvSGST=(TextView)findViewById(R.id.tvSGST);
        TextView tvRoundOff=(TextView)findViewById(R.id.tvRoundOff);
        TextView tvAInvoiceAmount=(TextView)findViewById(R.id.tvAInvoiceAmount);
        TextView tvInvoiceAmountInWords=(TextView)findViewById(R.id.tvInvoiceAmountInWords);

        header = (TextView) findViewById(R.id.txtheader);
        backButton = (ImageView) findViewById(R.id.imgbackbtn);
        header.setText("Invoice");
        // Back navigation uses the same NavClickListener, given this activity, as the other
        // dashboard screens.
        backButton.setOnClickListener(new NavClickListener(this));
    }
}
