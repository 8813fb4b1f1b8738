// Stand-in for the wheel picker library's OnItemSelectedListener, which no registry here serves.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
