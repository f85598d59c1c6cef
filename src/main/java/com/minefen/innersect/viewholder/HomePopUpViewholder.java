/*
 * Holds the views of one list row with a title area, an image, a name, an end area with two texts,
 * and a time view. Each field is looked up once by id when the holder is built, so binding code
 * can use the fields directly.
 */
package com.minefen.innersect.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;

public class HomePopUpViewholder extends RecyclerView.ViewHolder {
    public View layoutTitle;
    public TextView tvTitle;
    public ImageView img;
    public TextView tvName;
    public TextView tvEnd;
    public TextView tvSubEnd;
    public View layoutEnd;
    public View timeView;

    /**
     * The fields are typed as View or TextView/ImageView only as far as binding needs; any id
     * missing from the row layout leaves its field null.
     */
    public HomePopUpViewholder(View itemView) {
        super(itemView);

        layoutTitle = itemView.findViewById(R.id.layout_title);

        tvTitle = itemView.findViewById(R.id.tv_title);
        img = itemView.findViewById(R.id.img);
        tvName = itemView.findViewById(R.id.tv_name);
        tvEnd = itemView.findViewById(R.id.tv_end);
        tvSubEnd = itemView.findViewById(R.id.tv_subEnd);
        layoutEnd = itemView.findViewById(R.id.layout_end);
        timeView = itemView.findViewById(R.id.time_view);
    }
}
