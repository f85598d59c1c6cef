/*
 * Shows a JSON list read from assets as a vertical list. Its row layout is chosen by the layout_id
 * extra, and each row gets its item through data binding. Tapping a row calls pick, which chooses
 * the returned extras by the same layout id, sets RESULT_OK and finishes, so the caller reads the
 * choice in its activity result.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DialCode;
import com.minefen.innersect.utils.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks a row from a list in assets, shown through the row layout's data binding, and returns it.
 * Extras: layout_id (viewholder_dialcode by default: returns the dial code as "code_key";
 * viewholder_country_code: returns "country" and "code"; viewholder_province_code: returns
 * "province" and "code"), fileName (dial_code.json by default), title, and isSpell (true by
 * default: the rows sorted by name).
 */
public class DialCodeActivity extends BaseActivity {
    /**
     * The id of the rows' binding variable "data".
     */
    private static final int DATA = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dial_code;
    }

    @Override
    protected String getTitleString() {
        String title = getIntent().getStringExtra("title");
        // With no title extra, the default heading is used.
        return title == null ? "选择国家和地区" : title;
    }

    @Override
    protected void initView() {
        final int layoutId = getIntent().getIntExtra("layout_id", R.layout.viewholder_dialcode);
        String fileName = getIntent().getStringExtra("fileName");
        final List<DialCode> codes = new Gson().fromJson(Util.getJson(this, fileName == null ? "dial_code.json" : fileName),
                new TypeToken<List<DialCode>>() {
                }.getType());
        // Sorts by display name with String.compareTo, which compares character codes, so the
        // order is case-sensitive and not locale-aware. With isSpell false, the file's order is
        // kept.
        if (getIntent().getBooleanExtra("isSpell", true)) {
            Collections.sort(codes, new Comparator<DialCode>() {
                @Override
                public int compare(DialCode a, DialCode b) {
                    return a.getDisplayCountry().compareTo(b.getDisplayCountry());
                }
            });
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row layout must be a data-binding layout; inflating it this way attaches the
                // binding that getBinding finds again on bind.
                ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, parent, false);
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final DialCode code = codes.get(position);
                ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
                // Sets the row's data variable to this item. executePendingBindings applies it now
                // rather than on the next frame, so a recycled row never shows its previous item.
                binding.setVariable(DATA, code);
                binding.executePendingBindings();
                // The listener is replaced on every bind, so a recycled row picks this row's item
                // and not the one it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(layoutId, code);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return codes.size();
            }
        });
    }

    private void pick(int layoutId, DialCode code) {
        Intent data = new Intent();
        // Compares with the same layout id that drew the rows, so the extras match what the row
        // showed; any other layout returns the dial code.
        if (layoutId == R.layout.viewholder_country_code) {
            data.putExtra("country", code.getDisplayCountry());
            data.putExtra("code", code.code);
        } else if (layoutId == R.layout.viewholder_province_code) {
            data.putExtra("province", code.name);
            data.putExtra("code", code.code);
        } else {
            data.putExtra("code_key", code.dial_code);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
