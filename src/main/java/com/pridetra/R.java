package com.pridetra;

public final class R {
  private R() { }
}
