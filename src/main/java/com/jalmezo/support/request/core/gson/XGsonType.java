/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.jalmezo.support.request.core.gson;

import java.io.Serializable;

public class XGsonType implements Serializable {
}
