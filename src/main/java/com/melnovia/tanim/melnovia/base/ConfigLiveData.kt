package com.melnovia.tanim.melnovia.base

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

/**
 * Each observer is wrapped so it only receives values set through setValue after it was registered, or,
 * with PreferFirstObserver, one value set before any observer existed.
 */
class ConfigLiveData<T>(private val config: ObserverPriority = ObserverPriority.Normal): MutableLiveData<T>() {
    private var dispatchPending: Boolean = false

    private val observers = ArraySet<ObserverWrapper<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observers are matched by identity; registering the same instance again is ignored, even
        // with another owner.
        val existingObserver = observers.firstOrNull { it.observer === observer }
        if (existingObserver != null) {
            // Don't observe over if the observer was already added.
            return
        }
        val wrapper = ObserverWrapper(observer)
        if (dispatchPending) {
            dispatchPending = false
            wrapper.markPending()
        }
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val existingObserver = observers.firstOrNull { it.observer === observer }
        if (existingObserver != null) {
            // Don't observe over if the observer was already added.
            return
        }

        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)

        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Accepts either the wrapper or the original observer; only the first matching wrapper is
        // removed.
        if (observer is ObserverWrapper<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while(iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Only observe consumes this flag, so the next observer added through it gets the value;
        // observeForever does not.
        if (config == ObserverPriority.PreferFirstObserver && observers.isEmpty()) {
            // We have no observers yet. We'll set a flag to let the first observer
            // know that they should receive the event after they have been added.
            dispatchPending = true
        }

        // Marked before the value is handed on, so each registered wrapper forwards it once.
        observers.forEach {
            it.markPending()
        }

        super.setValue(value)
    }

    private class ObserverWrapper<T>(val observer: Observer<in T>): Observer<T> {
        private var pending: Boolean = false

        fun markPending() {
            pending = true
        }

        /**
         * Called when the data is changed.
         * @param it  The new data
         */
        override fun onChanged(it: T) {
            if(pending) {
                pending = false
                observer.onChanged(it)
            }
        }
    }
}
