package it.gallafen.android.widgets
