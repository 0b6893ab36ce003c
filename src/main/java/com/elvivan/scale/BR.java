/*
 * Assigns fixed int ids to nine bindable property names, which convertBrIdToString in the mapper
 * turns back into names.
 */
package com.elvivan.scale;

public class BR {
  public static final int _all = 0;

  public static final int data = 3;

  public static final int device = 7;

  public static final int file = 2;

  public static final int form = 4;

  public static final int item = 1;

  public static final int pms = 5;

  public static final int startTime = 6;

  public static final int status = 8;
}
