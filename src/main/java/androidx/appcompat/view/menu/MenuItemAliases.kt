package androidx.appcompat.view.menu

// Short name some merged classes use for MenuItemImpl.
typealias p_2 = MenuItemImpl
