/*
 * RecyclerView adapter that shows saved two-dimension entities one row each, with the four corner
 * coordinates, the four corner values, the x and y asked for, the result and the save date. On
 * each bind the delete button gets a TwoDimenEditClickListener, which deletes the entity by id,
 * and the restore button gets a TwoDimenRestoreClickListener, which broadcasts the entity at the
 * row's position. Both listeners reach the owning fragment through callback, which the constructor
 * takes from its fragment argument. The list is held by reference, so changes made elsewhere show
 * after a notify call.
 */
package saved.history.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.calc.model.TwoDimenEntity;
import net.tortevex.dev4life.noisuy.R;

public class   TwoDimenSavedAdapter extends RecyclerView.Adapter {

    /**
     * Backs getItemCount and onBindViewHolder; the constructor replaces this initial empty list
     * with the caller's list.
     */
    public List<TwoDimenEntity> entities = new ArrayList<>();

    /**
     * The listeners cast this to SavedEntityFragment to reach that fragment's entities, view model
     * and adapter.
     */
    public TwoDimenSavedCallback callback;


    /**
     * The context argument is not stored.
     */
    public TwoDimenSavedAdapter(List<TwoDimenEntity> items, Context contex, Fragment frag) {
        this.entities = items;
        // The fragment must implement TwoDimenSavedCallback, or this cast throws
        // ClassCastException.
        this.callback = (TwoDimenSavedCallback) frag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.two_dimen_saved_item_layout, parent, false);
        return new TwoDimenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates TwoDimenViewHolder, so this cast holds.
        final TwoDimenSavedAdapter.TwoDimenViewHolder viewHolder = (TwoDimenSavedAdapter.TwoDimenViewHolder) holder;
        TwoDimenEntity entity = entities.get(position);
        viewHolder.x1Text.setText("X1 = " + entity.x1);
        viewHolder.x2Text.setText("X2 = " + entity.x2);
        viewHolder.y1Text.setText("Y1 = " + entity.y1);
        viewHolder.y2Text.setText("Y2 = " + entity.y2);
        viewHolder.xText.setText("X = " + entity.x);
        viewHolder.yText.setText("Y = " + entity.y);
        viewHolder.x1y1Text.setText("X1Y1 = " + entity.x1y1);
        viewHolder.x1y2Text.setText("X1Y2 = " + entity.x1y2);
        viewHolder.x2y1Text.setText("X2Y1 = " + entity.x2y1);
        viewHolder.x2y2Text.setText("X2Y2 = " + entity.x2y2);
        // The result is shown as it is, with no label, unlike the other values.
        viewHolder.resultText.setText(entity.result);
        viewHolder.dateText.setText("Saved: " + entity.getDate());
        // New listeners are created on every bind, so a recycled row's buttons act on the entity
        // and position of its latest bind.
        viewHolder.deleteButton.setOnClickListener(new TwoDimenEditClickListener(TwoDimenSavedAdapter.this,entity));
        viewHolder.restoreButton.setOnClickListener(new TwoDimenRestoreClickListener(TwoDimenSavedAdapter.this,position));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }







    /**
     * Holds the row's views so each bind sets text without looking the views up again.
     */
    public class TwoDimenViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView x1Text;
        public AppCompatTextView x2Text;
        public AppCompatTextView x1y1Text;
        public AppCompatTextView x1y2Text;
        public AppCompatTextView x2y1Text;
        public AppCompatTextView x2y2Text;
        public AppCompatTextView y1Text;
        public AppCompatTextView y2Text;
        public AppCompatTextView xText;
        public AppCompatTextView yText;
        public AppCompatTextView resultText;
        public AppCompatTextView dateText;
        public AppCompatImageView deleteButton;
        public AppCompatImageView restoreButton;

        /**
         * Each view is looked up once per holder; the assignment order has no effect, since every
         * field is set from its own id.
         */
        public TwoDimenViewHolder(View itemView) {
            super(itemView);
            x1Text = itemView.findViewById(R.id.ed_x1);
            x1y1Text = itemView.findViewById(R.id.ed_x1y1);
            x1y2Text = itemView.findViewById(R.id.ed_x1y2);
            x2y1Text = itemView.findViewById(R.id.ed_x2y1);
            x2y2Text = itemView.findViewById(R.id.ed_x2y2);
            x2Text = itemView.findViewById(R.id.ed_x2);
            y1Text = itemView.findViewById(R.id.ed_y1);
            y2Text = itemView.findViewById(R.id.ed_y2);
            xText = itemView.findViewById(R.id.ed_x);
            yText = itemView.findViewById(R.id.ed_y);
            resultText = itemView.findViewById(R.id.ed_result);
            dateText = itemView.findViewById(R.id.dateSaved);
            deleteButton = itemView.findViewById(R.id.delete);
            restoreButton = itemView.findViewById(R.id.restore);
        }
    }

    /**
     * Has no methods; the adapter uses it only as the type under which it holds the fragment.
     */
    public interface TwoDimenSavedCallback {
    }


}
