/*
 * Models a list of reward records, each linking usage fields to a nested reward with texts,
 * validity dates and a value.
 */
package it.gallafen.android.models.game

import java.util.Date

/**
 * As an ArrayList subclass, it is read and filled through ordinary list methods.
 */
class GameRewards : ArrayList<GameRewards.GameRewardsItem>(){
    /**
     * Defaults on every property give a no-argument constructor; used starts false.
     */
    data class GameRewardsItem(
        var card: String = "",
        var created: String = "",
        var gameReward: GameReward = GameReward(),
        var id: String = "",
        var profileId: String = "",
        var updated: String = "",
        var used: Boolean = false
    ){
        /**
         * Both validity dates default to the moment of construction.
         */
        data class GameReward(
            var created: String = "",
            var description: String = "",
            var description2: String = "",
            var details: String = "",
            var id: String = "",
            var image: String = "",
            var imageUrl: String = "",
            var issuableTo: String = "",
            var promovarCode: String = "",
            var stillNotWinText: String = "",
            var title: String = "",
            var updated: String = "",
            var validFrom: Date = Date(),
            var validTo: Date = Date(),
            var value: Double = 0.0,
            var valueType: String = "",
            var winText: String = ""
        )
    }
}
