/*
 * Public-field event that names a card type and whether it is open; the constructor always
 * overrides the default of true.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import java.io.Serializable;

public class MainScreenCardEvent implements Serializable {
    public String cardType;
    public boolean isOpen=true;
    public MainScreenCardEvent(String cardType,boolean isOpen)
    {
        this.cardType=cardType;
        this.isOpen=isOpen;


    }



}
