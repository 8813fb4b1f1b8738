// Stand-in for the wheel picker library's WheelAdapter, which no registry here serves: only the
// members that FandaiComputeActivity calls or implements.
package com.contrarywind.adapter;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
