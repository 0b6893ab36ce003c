/*
 * An empty public class with no fields or methods.
 */
package com.elvivan.scale;

public class DataBindingInfo {
}
