package com.calroto;

public final class R {
}
