/*
 * Empty public class with no fields, methods or behaviour of its own.
 */
package com.garribex.chat;

public class DataBindingTriggerClass {
}
