package app.payment.companyselector

/** Whether the item is the selected company, by the name the selector view reads it. */
val CompanyAdapter.CompanyItem.selected: Boolean get() = isSelected
