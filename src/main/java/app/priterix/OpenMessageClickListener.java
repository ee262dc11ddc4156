package app.priterix;

import android.content.Intent;
import android.view.View;

import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Business_Card;
import com.dalvelor.madsmaniaadvisor.digitalbusinesscard.Digital_Bussiness_Card_Message;

/**
 * Opens the message editor and passes only the advisor id.
 */
public class OpenMessageClickListener implements View.OnClickListener {
    public final Digital_Business_Card card;

    public void onClick(View view) {
        Intent Dig_B_Card_Message = new Intent(this.card.getApplicationContext(), Digital_Bussiness_Card_Message.class);
        // advisorId is read at click time, so this sends whichever value the latest load or
        // default set.
        Dig_B_Card_Message.putExtra("advisor_id", this.card.advisorId);
        this.card.startActivity(Dig_B_Card_Message);
    }

    public OpenMessageClickListener(final Digital_Business_Card digital_Business_Card) {
        this.card = digital_Business_Card;
    }


}
