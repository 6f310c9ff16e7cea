/*
 * Runs write blocks against the default Realm and converts between Realm collections and plain
 * Kotlin lists and sets, each through a caller-supplied element converter.
 */
package de.brivoza.app.util.extension

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults

fun realm(block: Realm.() -> Unit) {
	// use closes the instance after the transaction; executeTransaction commits, or cancels and
	// rethrows if the block throws.
	Realm.getDefaultInstance().use { it.executeTransaction(block) }
}

fun <T : RealmObject, V> RealmResults<T>.arrayList(converter: (T) -> V): ArrayList<V> {
	val result = ArrayList<V>()
	
	for(i in this)
		result += converter(i)
	
	return result
}

fun <T : RealmObject, V> RealmList<T>.arrayList(converter: (T) -> V): ArrayList<V> {
	val result = ArrayList<V>()
	
	for(i in this)
		result += converter(i)
	
	return result
}

fun <T : RealmObject, V> RealmList<T>.set(converter: (T) -> V): HashSet<V> {
	val result = HashSet<V>()
	
	for(i in this)
		// Elements that the converter maps to equal values collapse into one entry.
		result += converter(i)
	
	return result
}

fun <T : RealmObject, V> List<V>.realmList(converter: (V) -> T): RealmList<T> {
	val result = RealmList<T>()
	
	for(i in this)
		result += converter(i)
	
	return result
}


fun <T : RealmObject, V> HashSet<V>.realmSet(converter: (V) -> T): RealmList<T> {
	val result = RealmList<T>()
	
	for(i in this)
		result += converter(i)
	
	return result
}
