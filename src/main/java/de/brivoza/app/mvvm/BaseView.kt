package de.brivoza.app.mvvm

// this interface should be extended by all interfaces that are used as view for a presenter
interface BaseView
