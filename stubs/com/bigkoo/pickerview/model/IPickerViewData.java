// Stand-in for the options picker library (not served here): an item's text in a picker.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
