/*
 * A title-less dialog shows a vertical list through a RecyclerView adapter that the caller
 * supplies. onCreate sets the layout, attaches the adapter and hooks up the yes and no buttons.
 */
package it.gallafen.android.adapters

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.gallafen.android.R

class CustomListViewDialog(var activity: Activity, internal var adapter: RecyclerView.Adapter<*>) :
        Dialog(activity), View.OnClickListener {

    private var mLayoutManager: RecyclerView.LayoutManager? = null
    var dialog: Dialog? = null
    internal var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_dialog_leaflet_layout)
        recyclerView = findViewById(R.id.recyclerView)
        mLayoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.adapter = adapter
        findViewById<View>(R.id.yes).setOnClickListener(this)
        findViewById<View>(R.id.no).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.yes -> dismiss()
        }
        // This runs for every click, so both the yes and the no button close the dialog.
        dismiss()
    }

}
