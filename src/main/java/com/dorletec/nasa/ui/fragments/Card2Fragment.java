package com.dorletec.nasa.ui.fragments;

/**
 * The listening list of type "ted"; everything else is Card3Fragment's.
 */
public class Card2Fragment extends Card3Fragment {
    {
        type = "ted";
    }
}
