/*
 * Lists survey games in a RecyclerView, giving every row the same title and drawing it in one of
 * two states from the survey's completed flag. A completed survey is dimmed, marked with a check
 * and shows its next appointment date. An open one shows its star value at full opacity. On every
 * bind, the appointment date is parsed from the survey's text timestamp, moved two hours ahead and
 * reformatted. notifyAdapter replaces the whole list, taps go to the callback, and removeCallBacks
 * drops it.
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

import it.gallafen.android.R
import it.gallafen.android.models.game.GameSurvey

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SurveyAdapter(private var callbacks: SurveyAdapterCallBack?) : RecyclerView.Adapter<SurveyAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private lateinit var mInflater: LayoutInflater

    private var mSurveyQuiz: List<GameSurvey> = mutableListOf();

    fun notifyAdapter(items: List<GameSurvey>) {
        mSurveyQuiz = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        mInflater = LayoutInflater.from(mContext)

        val view = mInflater.inflate(R.layout.game_quiz_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val quiz = mSurveyQuiz[position]

        // No zone or locale is given, so parsing uses the device defaults.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)

        var appuntamento: String
        // Keeps only the yyyy-MM-dd'T'HH:mm:ss part, so 2024-05-10T23:30:00.000Z becomes
        // 2024-05-10T23:30:00. A string shorter than 19 characters makes substring throw.
        val nextAppointmentText = quiz.nextAppointment.substring(0, 19)
        val parsedDate = format.parse(nextAppointmentText)
        // The shift can change the shown day: 23:30 on 10 May becomes 01:30 on 11 May, displayed
        // as 11/05/2024.
        val finalDate = parsedDate.addHoursToJavaUtilDate(2)
        appuntamento = displayFormat.format(finalDate)

        if (quiz.completed) {
            holder.total_points_rl!!.visibility = View.INVISIBLE
            holder.next_appointment_tv!!.visibility = View.VISIBLE
            // fromHtml renders the b tag, so only the date appears bold.
            holder.next_appointment_tv!!.text = Html.fromHtml("Prossimo appuntamento <b>$appuntamento</b>")
            // Half opacity marks the row as done. The else branch restores 1f so a recycled row
            // does not stay dimmed.
            changeAlpha(holder, 0.5f)
            holder.status_iv!!.setImageResource(R.drawable.complete_game_check)

        } else {
            holder.total_points_rl!!.visibility = View.VISIBLE
            holder.total_points_tv!!.text = Html.fromHtml("Vale ${quiz.points.toInt()} stelle")
            holder.next_appointment_tv!!.visibility = View.INVISIBLE
            changeAlpha(holder, 1f)
            holder.status_iv!!.setImageResource(R.drawable.resource_new)
        }
        holder.quiz_image_iv!!.setImageResource(R.drawable.ic_pen)
        holder.title_tv!!.text = "La tua opinione"
        // Clears appointment text left over when a completed row is recycled for an open survey.
        // The view is already invisible at this point.
        if (!quiz.completed) holder.next_appointment_tv!!.text = ""

        // Reset on each bind, so a recycled row reports the survey now bound to it.
        holder.base_rl!!.setOnClickListener { callbacks?.onGameSurveyClicked(quiz) }
    }

    /**
     * Only rl1 and the quiz image change opacity. Other views in the row keep theirs.
     */
    private fun changeAlpha(holder: ViewHolder, alpha: Float) {
        holder.rl1!!.alpha = alpha
        holder.quiz_image_iv!!.alpha = alpha
    }

    override fun getItemCount(): Int {
        return mSurveyQuiz.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.base_rl)
        var base_rl: RelativeLayout? = null

        @BindView(R.id.total_points_rl)
        var total_points_rl: RelativeLayout? = null

        @BindView(R.id.total_points_tv)
        var total_points_tv: TextView? = null

        @BindView(R.id.rl1)
        var rl1: RelativeLayout? = null

        @BindView(R.id.title_tv)
        var title_tv: TextView? = null

        @BindView(R.id.quiz_image_iv)
        var quiz_image_iv: ImageView? = null

        @BindView(R.id.next_appointment_tv)
        var next_appointment_tv: TextView? = null

        @BindView(R.id.status_iv)
        var status_iv: ImageView? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    fun removeCallBacks() {
        callbacks = null
    }

    interface SurveyAdapterCallBack {
        fun onGameSurveyClicked(quiz: GameSurvey)
    }

    /**
     * Adds hours through a Calendar in the default zone. A negative value moves the date back.
     */
    private fun Date.addHoursToJavaUtilDate(hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return calendar.time
    }
}
