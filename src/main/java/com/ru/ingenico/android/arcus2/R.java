package com.ru.ingenico.android.arcus2;

public final class R
{

    private R()
    {
        // non instantiable class
    }

    public static final class string
    {

        public static final int app_name = 2131886131;

        private string()
        {
            // non instantiable class
        }
    }
}
