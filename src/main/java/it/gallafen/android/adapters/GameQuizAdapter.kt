/*
 * Renders GameQuiz entries as cards whose look depends on completion state and quiz type, and
 * forwards card clicks to an optional callback. notifyAdapter replaces the list and rebinds every
 * row. onCreateViewHolder inflates game_quiz_item, ButterKnife fills the holder's nullable view
 * fields, and onBindViewHolder dereferences them with !!. removeCallBacks drops the callback so
 * later clicks do nothing, and ViewHolder_ViewBinding performs the same lookups by hand and clears
 * them through unbind.
 */
package it.gallafen.android.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import butterknife.internal.Utils

import it.gallafen.android.R
import it.gallafen.android.models.game.GameQuiz

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GameQuizAdapter(private var callbacks: GameQuizAdapterCallBack?) : RecyclerView.Adapter<GameQuizAdapter.ViewHolder>() {

    /**
     * Both are set on the first onCreateViewHolder and read only there; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private var mGameQuiz: List<GameQuiz> = ArrayList()
    private lateinit var mInflater: LayoutInflater

    interface GameQuizAdapterCallBack{
        fun onGameClicked(gameQuiz: GameQuiz)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        @BindView(R.id.base_rl)
        var base_rl: RelativeLayout? = null

        @JvmField
        @BindView(R.id.next_appointment_tv)
        var next_appointment_tv: TextView? = null

        @JvmField
        @BindView(R.id.quiz_image_iv)
        var quiz_image_iv: ImageView? = null

        @JvmField
        @BindView(R.id.rl1)
        var rl1: RelativeLayout? = null

        @JvmField
        @BindView(R.id.status_iv)
        var status_iv: ImageView? = null

        @JvmField
        @BindView(R.id.title_tv)
        var title_tv: TextView? = null

        @JvmField
        @BindView(R.id.total_points_rl)
        var total_points_rl: RelativeLayout? = null

        @JvmField
        @BindView(R.id.total_points_tv)
        var total_points_tv: TextView? = null

        init {
            ButterKnife.bind(this, view)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        mInflater = LayoutInflater.from(mContext)
        val inflate = mInflater.inflate(R.layout.game_quiz_item, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val gameQuiz = mGameQuiz[position]

        // The parser uses the default locale and time zone. Only the first 19 characters are
        // parsed, so any fraction or zone suffix is dropped, and a shorter string makes substring
        // throw.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val sdfpattern = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)

        var date: Date? = sdf.parse(gameQuiz.nextAppointment.substring(0, 19))
        // Two hours are added before only the day is formatted, so a time of 22:00 or later lands
        // on the next day; for example T23:30:00 becomes 01:30 and the shown day moves forward by
        // one.
        date = date?.let { addHoursToJavaUtilDate(it, 2) }
        val nextAppointment = sdfpattern.format(date)

        // Completed quizzes show the next appointment dimmed to half opacity; open ones show their
        // point value at full opacity. Each branch sets every toggled view because recycled
        // holders keep state from earlier rows.
        if (gameQuiz.completed) {
            viewHolder.total_points_rl!!.visibility = View.INVISIBLE
            viewHolder.next_appointment_tv!!.visibility = View.VISIBLE
            viewHolder.next_appointment_tv!!.text = Html.fromHtml("Prossimo appuntamento <b>$nextAppointment</b>")

            changeAlpha(viewHolder, 0.5f)
            viewHolder.status_iv!!.setImageResource(R.drawable.complete_game_check)
        } else {
            viewHolder.total_points_rl!!.visibility = View.VISIBLE
            viewHolder.total_points_tv!!.text = Html.fromHtml("Vale ${gameQuiz.totalPoints.toInt()} stelle")
            viewHolder.next_appointment_tv!!.visibility = View.INVISIBLE
            changeAlpha(viewHolder, 1f)
            viewHolder.status_iv!!.setImageResource(R.drawable.resource_new)
        }

        // MAGAZINE and MEMORY are matched exactly; any other value falls to the last branch.
        if (gameQuiz.quizType == "MAGAZINE") {
            viewHolder.quiz_image_iv!!.setImageResource(R.drawable.ic_question_marks)
            viewHolder.title_tv!!.text = "QuizAmica"
        } else if (gameQuiz.quizType == "MEMORY") {
            viewHolder.quiz_image_iv!!.setImageResource(R.drawable.ic_memory_2)
            viewHolder.title_tv!!.text = gameQuiz.title
        } else {
            viewHolder.quiz_image_iv!!.setImageResource(R.drawable.ic_percentages)
            viewHolder.title_tv!!.text = "Trova l'offerta"
        }

        // The lambda captures this row's gameQuiz, and the safe call makes the click do nothing
        // once removeCallBacks has run.
        viewHolder.base_rl!!.setOnClickListener { callbacks?.onGameClicked(gameQuiz) }
    }

    override fun getItemCount(): Int = mGameQuiz.size

    /**
     * The list reference is stored as given, and notifyDataSetChanged rebinds all rows with no
     * per-item diff.
     */
    fun notifyAdapter(items: List<GameQuiz>) {
        mGameQuiz = items
        notifyDataSetChanged()
    }

    fun removeCallBacks(){
        callbacks = null
    }

    /**
     * Calendar.add rolls the day, month and year over when the hour passes midnight.
     */
    private fun addHoursToJavaUtilDate(date: Date, hours: Int): Date? {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return calendar.time
    }

    private fun changeAlpha(viewHolder: ViewHolder, alpha: Float) {
        viewHolder.rl1!!.alpha = alpha
        viewHolder.quiz_image_iv!!.alpha = alpha
    }

    /**
     * Looks up each view with findRequiredViewAsType, which fails when an id is missing or the
     * view has another type.
     */
    class ViewHolder_ViewBinding(viewHolder: ViewHolder, view: View) : Unbinder {
        private var target: ViewHolder? = viewHolder

        /**
         * target is cleared first, so a second unbind throws IllegalStateException.
         */
        override fun unbind() {
            val viewHolder = target ?: throw IllegalStateException("Bindings already cleared.")
            target = null
            viewHolder.base_rl = null
            viewHolder.total_points_rl = null
            viewHolder.total_points_tv = null
            viewHolder.rl1 = null
            viewHolder.title_tv = null
            viewHolder.quiz_image_iv = null
            viewHolder.next_appointment_tv = null
            viewHolder.status_iv = null
        }

        init {
            viewHolder.base_rl = Utils.findRequiredViewAsType(view, R.id.base_rl, "field 'base_rl'", RelativeLayout::class.java)
            viewHolder.total_points_rl = Utils.findRequiredViewAsType(view, R.id.total_points_rl, "field 'total_points_rl'", RelativeLayout::class.java)
            viewHolder.total_points_tv = Utils.findRequiredViewAsType(view, R.id.total_points_tv, "field 'total_points_tv'", TextView::class.java)
            viewHolder.rl1 = Utils.findRequiredViewAsType(view, R.id.rl1, "field 'rl1'", RelativeLayout::class.java)
            viewHolder.title_tv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'title_tv'", TextView::class.java)
            viewHolder.quiz_image_iv = Utils.findRequiredViewAsType(view, R.id.quiz_image_iv, "field 'quiz_image_iv'", ImageView::class.java)
            viewHolder.next_appointment_tv = Utils.findRequiredViewAsType(view, R.id.next_appointment_tv, "field 'next_appointment_tv'", TextView::class.java)
            viewHolder.status_iv = Utils.findRequiredViewAsType(view, R.id.status_iv, "field 'status_iv'", ImageView::class.java)
        }
    }
}
