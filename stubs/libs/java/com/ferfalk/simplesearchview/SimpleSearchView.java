/*
 * Stand-in for SimpleSearchView (com.ferfalk.simplesearchview): not served by the registries;
 * written from the app's calls only. A bar laid over the toolbar: hidden until the menu item it is
 * given is tapped, then an EditText whose text goes to the OnQueryTextListener (each change, the
 * IME search action as a submit) and a clear button (clears the text, or closes an empty search).
 * It opens without the reveal animation.
 */
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ferfalk.simplesearchview.utils.DimensUtils;

public class SimpleSearchView extends FrameLayout {

  public interface OnQueryTextListener {
    /** Returns true when the listener handled the query; otherwise the search closes. */
    boolean onQueryTextSubmit(String query);

    boolean onQueryTextChange(String newText);

    boolean onQueryTextCleared();
  }

  private final EditText searchEditText;
  private OnQueryTextListener onQueryTextListener;
  private Point revealAnimationCenter;
  private boolean searchOpen;

  public SimpleSearchView(Context context) {
    this(context, null);
  }

  public SimpleSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int pad = DimensUtils.convertDpToPx(12, context);
    searchEditText = new EditText(context);
    searchEditText.setSingleLine(true);
    searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    searchEditText.setOnEditorActionListener((v, actionId, event) -> {
      submit();
      return true;
    });
    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (onQueryTextListener != null) {
          onQueryTextListener.onQueryTextChange(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    TextView clearButton = new TextView(context);
    clearButton.setText("\u2715");
    clearButton.setTextSize(18);
    clearButton.setPadding(pad, pad, pad, pad);
    clearButton.setOnClickListener(v -> {
      if (TextUtils.isEmpty(searchEditText.getText())) {
        closeSearch();
      } else {
        searchEditText.setText("");
        if (onQueryTextListener != null) {
          onQueryTextListener.onQueryTextCleared();
        }
      }
    });
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER_VERTICAL);
    row.setPadding(pad, 0, 0, 0);
    row.addView(searchEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    row.addView(clearButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    setBackgroundColor(Color.WHITE);
    setVisibility(GONE);
  }

  public boolean isSearchOpen() {
    return searchOpen;
  }

  public void showSearch() {
    searchOpen = true;
    setVisibility(VISIBLE);
    searchEditText.requestFocus();
    inputMethodManager().showSoftInput(searchEditText, 0);
  }

  /** Empties the text and hides the bar; does nothing when it is already closed. */
  public void closeSearch() {
    if (!searchOpen) {
      return;
    }
    searchOpen = false;
    if (searchEditText.length() > 0) {
      searchEditText.setText("");
    }
    searchEditText.clearFocus();
    inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
    setVisibility(GONE);
  }

  /** A tap on the item opens the search. */
  public void setMenuItem(MenuItem menuItem) {
    menuItem.setOnMenuItemClickListener(item -> {
      showSearch();
      return true;
    });
  }

  /** The point a reveal would start from; callers may move it. This stand-in opens without it. */
  public Point getRevealAnimationCenter() {
    if (revealAnimationCenter == null) {
      revealAnimationCenter = new Point(getWidth() - DimensUtils.convertDpToPx(26, getContext()), getHeight() / 2);
    }
    return revealAnimationCenter;
  }

  public void setHint(CharSequence hint) {
    searchEditText.setHint(hint);
  }

  public void setOnQueryTextListener(OnQueryTextListener listener) {
    onQueryTextListener = listener;
  }

  private void submit() {
    String query = searchEditText.getText().toString();
    if (onQueryTextListener == null || !onQueryTextListener.onQueryTextSubmit(query)) {
      closeSearch();
    }
  }

  private InputMethodManager inputMethodManager() {
    return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  }
}
