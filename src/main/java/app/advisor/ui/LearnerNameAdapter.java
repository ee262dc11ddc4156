/*
 * Lists LearnerItem names, one TextView per row, from a list kept by reference. The Context
 * argument is ignored.
 */
package app.advisor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvelor.madsmaniaadvisor.R;

import java.util.List;

import model.LearnerItem;

/**
 * Clase adaptadora para manejar la lista de nombres de learners
 */
public class LearnerNameAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by getItemCount and onBindViewHolder, so its size sets the row count.
     */
    public List<LearnerItem> learnerNames;

    public LearnerNameAdapter(Context ctx, List<LearnerItem> namesList) {
        learnerNames = namesList;
    }

    @Override
    public int getItemCount() {
        return learnerNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup nameListGroup, int viewType) {
        // Inflated with the parent's context and attachToRoot false, because RecyclerView adds the
        // view itself.
        View nameListView = LayoutInflater.from(nameListGroup.getContext()).inflate(R.layout.learner_name_item, nameListGroup, false);
        return new LearnerHolder(nameListView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int namePosition) {
        LearnerHolder nameHolder = (LearnerHolder)holder;
        LearnerItem learner = learnerNames.get(namePosition);
        // Only the name field of each learner is shown.
        nameHolder.learnerName.setText(learner.name);
    }

    public class LearnerHolder extends RecyclerView.ViewHolder {

        public TextView learnerName;

        public LearnerHolder(View itemView) {
            super(itemView);
            // The learner_name_item layout must contain tvLearnerName, or the bind fails on a null view.
            learnerName = itemView.findViewById(R.id.tvLearnerName);
        }
    }
}
