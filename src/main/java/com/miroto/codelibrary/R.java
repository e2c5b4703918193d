package com.miroto.codelibrary;

public final class R {

    private R() {}

}
