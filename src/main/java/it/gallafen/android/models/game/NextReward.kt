/*
 * Holds a reward's details as text fields plus one numeric value, each defaulting to empty or zero
 * so it can be built without arguments.
 */
package it.gallafen.android.models.game

import java.io.Serializable

/**
 * Equality and hash use every field, which are all mutable, so changing one changes the hash.
 */
data class NextReward(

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
    var validFrom: String = "",
    var validTo: String = "",
    var value: Double = 0.0,
    var valueType: String = "",
    var winText: String = "",
    var replaceRewardWithText: String = ""
) : Serializable
