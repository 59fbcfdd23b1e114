/*
 * A FrameLayout that shows a game's scoreboard header: two team rows with name, logo and runs, an
 * inning number with top and bottom markers, and a background image. Every constructor inflates
 * the layout and slides both score views in. setTeams fills both rows through bindTeam and resets
 * the inning to "-" with the markers hidden, so setInning should follow it. springTraining must be
 * set before setTeams, which reads it to pick the background.
 */
package com.jalnotor.baseball.android.next.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import com.jalnotor.baseball.android.next.models.DataContainer
import com.jalnotor.baseball.android.next.util.TeamUtils
import com.jalnotor.baseball.nineteen.R
import com.jalnotor.cyengine.models.baseball.BaseballTeam
import java.util.Locale

class GameHeaderView : FrameLayout {

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    var springTraining: Boolean = false

    private fun initViews() {
        // Inflating with this as the parent attaches the layout here, so the later findViewById
        // lookups on this view find its children.
        val view = View.inflate(context, R.layout.view_game_header, this)
        ButterKnife.bind(this, view)

        val homeTeamScore = findViewById<TextView>(R.id.homeTeamScore)
        animateEntrance(homeTeamScore)

        val awayTeamScore = findViewById<TextView>(R.id.awayTeamScore)
        animateEntrance(awayTeamScore)
    }

    fun setTeams(homeTeam: BaseballTeam?, awayTeam: BaseballTeam?, homeRuns: Int, awayRuns: Int) {
        var teamLabel = findViewById<TextView>(R.id.homeTeamLabel)
        var teamRuns = findViewById<TextView>(R.id.homeTeamScore)
        var teamLogo = findViewById<ImageView>(R.id.homeTeamLogo)

        bindTeam(homeTeam, homeRuns, teamLabel, teamRuns, teamLogo)

        teamLabel = findViewById<TextView>(R.id.awayTeamLabel)
        teamRuns = findViewById<TextView>(R.id.awayTeamScore)
        teamLogo = findViewById<ImageView>(R.id.awayTeamLogo)

        bindTeam(awayTeam, awayRuns, teamLabel, teamRuns, teamLogo)

        val inningLabel = findViewById<TextView>(R.id.inningLabel)
        // Placeholder until setInning shows a real number and brings both markers back.
        inningLabel.text = "-"

        findViewById<ImageView>(R.id.topInningSign).visibility = View.GONE
        findViewById<ImageView>(R.id.bottomInningSign).visibility = View.GONE

        if (springTraining) {
            findViewById<ImageView>(R.id.headerBackground).setImageResource(R.drawable.spring_training)
        } else {
            // With no home team the background keeps whatever image it already had.
            if (homeTeam != null) {
                val backgroundHeader = findViewById<ImageView>(R.id.headerBackground)
                backgroundHeader.setImageResource(TeamUtils.getCityBackground(context, homeTeam.city))
            }
        }
    }

    fun setInning(numberInning: Int, isTopInning: Boolean) {
        val inningLabel = findViewById<TextView>(R.id.inningLabel)
        inningLabel.text = String.format(Locale.US, "%d", numberInning)

        findViewById<ImageView>(R.id.topInningSign).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.bottomInningSign).visibility = View.VISIBLE

        // Both markers stay visible; the current half goes to full opacity and the other dims to
        // 0.4, each animated from its present alpha.
        if (isTopInning) {
            findViewById<ImageView>(R.id.topInningSign).animate().alpha(1.0f)
            findViewById<ImageView>(R.id.bottomInningSign).animate().alpha(0.4f)
        } else {
            findViewById<ImageView>(R.id.topInningSign).animate().alpha(0.4f)
            findViewById<ImageView>(R.id.bottomInningSign).animate().alpha(1.0f)
        }
    }

    private fun bindTeam(team: BaseballTeam?, score: Int, labelView: TextView, scoreView: TextView, logoView: ImageView) {
        // A null team leaves that row's label, score and logo as they were.
        if (team != null) {
            labelView.text = team.teamCompleteName

            val scoreString = String.format(Locale.US, "%d", score)

            // Only a changed score on a view that already shows text animates, so the first bind
            // sets the number quietly. Going from "3" to "4" drops the score in from 32 px above,
            // fading in with an overshoot over animationDuration.
            if (scoreView.text.toString() != scoreString && scoreView.text.isNotEmpty()) {
                scoreView.alpha = 0f
                scoreView.translationY = -32f
                scoreView.animate().setDuration(animationDuration).setInterpolator(OvershootInterpolator()).
                        alpha(1f).translationY(0f)
            }
            scoreView.text = scoreString

            // team.logo is used as an index into DataContainer.listTeamLogos.
            logoView.setImageResource(DataContainer.listTeamLogos[team.logo])

            TeamUtils.setLogoDescription(logoView, team)
        }
    }

    private fun animateEntrance(view: View) {
        view.translationY = -64f
        view.alpha = 0f
        // The view starts 64 px up and transparent, then after a 200 ms delay slides down and
        // fades in over 300 ms.
        view.animate().alpha(1f).translationY(0f).setDuration(300).setStartDelay(200).interpolator = DecelerateInterpolator()
    }

    companion object {
        /**
         * Length in milliseconds of the score-change animation, shared by all instances through
         * the companion.
         */
        private var animationDuration: Long = 400
    }

}
