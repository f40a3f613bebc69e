package com.dorletec.nasa.ui.fragments;

/**
 * The listening list of type "cvoa"; everything else is Card3Fragment's.
 */
public class Card1Fragment extends Card3Fragment {
    {
        type = "cvoa";
    }
}
