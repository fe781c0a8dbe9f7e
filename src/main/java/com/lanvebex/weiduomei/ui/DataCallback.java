/*
 * A single-method callback that receives a loaded payload and a success flag.
 */
package com.lanvebex.weiduomei.ui;

public interface DataCallback {

   void onResult(Object obj, boolean success);

}
