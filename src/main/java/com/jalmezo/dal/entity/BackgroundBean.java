package com.jalmezo.dal.entity;

import java.io.Serializable;

/**
 * An entry of the config's bg_list; nothing reads its fields yet.
 */
public class BackgroundBean implements Serializable {
}
