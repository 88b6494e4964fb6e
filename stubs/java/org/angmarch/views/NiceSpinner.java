// Stand-in for NiceSpinner (org.angmarch.views), which no reachable registry serves (JitPack only):
// a TextView showing the selected item; a tap opens a ListPopupWindow of the items.
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a copied item list and a selected index, shows that item as the text, and on a tap builds
 * one modal ListPopupWindow over the current items, which is dropped whenever attachDataSource
 * runs; only a popup pick calls the listener.
 */
public class NiceSpinner extends TextView {

    public interface OnSpinnerItemSelectedListener {
        void onItemSelected(NiceSpinner parent, View view, int position, long id);
    }

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private OnSpinnerItemSelectedListener listener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    /** Copies the items and selects the first one (without calling the listener). */
    public <T> void attachDataSource(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        updateText();
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects without calling the listener; an index outside the items is ignored. */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            updateText();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void updateText() {
        setText(selectedIndex < items.size() ? String.valueOf(items.get(selectedIndex)) : "");
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
            popup.setOnItemClickListener((parent, view, position, id) -> {
                selectedIndex = position;
                updateText();
                popup.dismiss();
                if (listener != null) {
                    listener.onItemSelected(this, view, position, id);
                }
            });
        }
        popup.show();
    }
}
