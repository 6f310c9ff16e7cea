/*
 * Binds a two-panel onboarding row to a RevealController. The right panel's layout weight follows
 * the controller's reveal progress, the divider gets a circular reveal from its reveal data, both
 * panels share the controller's touch listener, and panel clicks start a reveal. The controller is
 * local field 0 (bit 0x1), and its revealProgress and revealData observables are registered during
 * executeBindings as fields 1 and 2 (bits 0x2 and 0x4); 0x8 marks a full rebind. Each view update
 * runs only for the bits it depends on, so a progress change touches only the panel weight.
 */
package app.databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import app.animation.ViewUtils
import app.onboarding.reveal.RevealController
import app.ui.listeners.PositionClickListener
import de.brivoza.app.BR
import de.brivoza.app.R
import de.brivoza.app.model.onboarding.CircularRevealHelper

class OnboardingItemBinding : TwoPaneBinding, PositionClickListener.ClickCallback {
    
    // views
    val divider : android.view.View

    // The base class's model field under the name the bindings below use.
    @get:JvmName("modelValue") @set:JvmName("modelValue")
    private var model : RevealController?
        get() = mModel
        set(value) { mModel = value }

    /**
     * 37 is the same id that setModel reports; any other id is refused with false.
     */
    override fun setVariable(variableId : Int, variable : Any?) : Boolean {
        if (variableId == 37) {
            setModel(variable as RevealController?)
            return true
        }
        return false
    }
    
    /**
     * Sets bit 0x1, which is in every mask used by executeBindings. A new controller therefore
     * re-registers both observables and reapplies every binding except the click listeners.
     */
    override fun setModel(value : RevealController?) {
        updateRegistration(0, value)
        this.model = value
        synchronized (this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }
    
    // listeners
    override fun onItemClick(position:Int, view:android.view.View) {
        // Positions are the ids given to the two PositionClickListener instances. LEFT starts the
        // reveal with true and RIGHT with false; any other id, or a missing model, does nothing.
        when(position) {
            LEFT -> {
                model?.beginReveal(true)
            }
            
            RIGHT -> {
                model?.beginReveal(false)
            }
        }
    }
    
    /**
     * Built in the constructor with LEFT and RIGHT respectively, and attached only on a full
     * rebind.
     */
    val clickListenerC : android.view.View.OnClickListener
    val clickListenerB : android.view.View.OnClickListener
    
    /**
     * Dirty bits are 0x1 model, 0x2 reveal progress, 0x4 reveal data and 0x8 full rebind. The
     * field starts as all ones until the constructor's invalidateAll sets it to 0x8.
     */
    var mDirtyFlags : Long = -0x1L
    
    /**
     * The 3 matches local field ids 0 to 2 handled in onFieldChange; the content container is only
     * untagged, not kept in a field.
     */
    private constructor(bindingComponent : DataBindingComponent?,
                        root : android.view.View,
                        bindings : Array<Any?>) : super(bindingComponent, root, 3,
                                                        bindings[FIRST_PANEL_VIEW_INDEX] as android.widget.LinearLayout,
                                                        bindings[SECOND_PANEL_VIEW_INDEX] as android.widget.LinearLayout) {
        this.leftPanel.setTag(null)
        this.rightPanel.setTag(null)
        (bindings[CONTENT_CONTAINER_INDEX] as FrameLayout).setTag(null)
        divider = bindings[DIVIDER_INDEX] as android.view.View
        divider.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // The listeners must exist before invalidateAll, which schedules the pass that attaches
        // them.
        clickListenerC = PositionClickListener(this, LEFT)
        clickListenerB = PositionClickListener(this, RIGHT)
        invalidateAll()
    }
    
    constructor(bindingComponent : DataBindingComponent?, root : android.view.View) : this(bindingComponent, root,
                                                                                          mapBindings(bindingComponent,
                                                                                            root,
                                                                                            NUM_CHILDREN,
                                                                                            null,
                                                                                            null))
    
    /**
     * Maps a change from a registered observable to its dirty bit. Only whole-object changes
     * (BR._all) count, and unknown ids return false.
     */
    override fun onFieldChange(localFieldId:Int, `object`:Any?, fieldId:Int) : Boolean {
        when(localFieldId) {
            0 -> return onChangeModel(`object` as RevealController?, fieldId)
            1 -> return onChangeModelRevealProgress(`object` as ObservableField<*>?, fieldId)
            2 -> return onChangeModelRevealData(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }
    
    private fun onChangeModel(Model:RevealController?, fieldId:Int) : Boolean {
        if(fieldId == BR._all) {
            synchronized (this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }
    
    private fun onChangeModelRevealProgress(ModelRevealProgress:ObservableField<*>?, fieldId:Int) : Boolean {
        if(fieldId == BR._all) {
            synchronized (this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }
    
    private fun onChangeModelRevealData(ModelRevealData:ObservableField<*>?, fieldId:Int) : Boolean {
        if(fieldId == BR._all) {
            synchronized (this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }
    
    override fun executeBindings() {
        
        // data sync
        var mDirtyFlagsLocal : Long
        // Snapshot and clear under the lock, so a change during binding sets fresh bits for
        // another pass.
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        
        // ui operations collectors
        var modelRevealProgress = 0f
        var modelRevealData : CircularRevealHelper? = null
        var modelOnTouch : android.view.View.OnTouchListener? = null
        
        val modelLocal = model
        
        // binding observer
        if((mDirtyFlagsLocal and 0xfL) != 0L) {
            
            // data bind operation collector
            if((mDirtyFlagsLocal and 0xbL) != 0L) {
                // 0xb means full rebind, progress or model. Reading the observable through the
                // current model and registering it keeps field 1 tied to that model's progress. A
                // null model or null value leaves the weight at 0f.
                var modelRevealProgressInterface : ObservableField<*>? = null
                if(modelLocal != null) {
                    
                    // register "modelRevealProgress" interface
                    modelRevealProgressInterface = modelLocal.revealProgress
                }
                
                // update data
                updateRegistration(1, modelRevealProgressInterface)
                // A progress value of 0.4f becomes a right-panel weight of 0.4.
                val modelRevealProgressData = modelRevealProgressInterface?.get() as Float?
                if(modelRevealProgressData != null) modelRevealProgress = modelRevealProgressData
            }
            
            // data bind operation collector
            if((mDirtyFlagsLocal and 0x9L) != 0L) {
                // The touch listener is not observable, so only model or full changes (0x9) read
                // it again.
                if(modelLocal != null) modelOnTouch = modelLocal.touchListener
            }
            
            // data bind operation collector
            if((mDirtyFlagsLocal and 0xdL) != 0L) {
                // 0xd means full rebind, reveal data or model; this uses the same registration
                // pattern as the progress, for field 2.
                var modelRevealDataInterface : ObservableField<*>? = null
                if(modelLocal != null) {
                    
                    // register "modelRevealData" interface
                    modelRevealDataInterface = modelLocal.revealData
                }
                
                // update data
                updateRegistration(2, modelRevealDataInterface)
                if(modelRevealDataInterface != null) modelRevealData = modelRevealDataInterface.get() as CircularRevealHelper?
            }
        }
        
        // view operations executor
        if((mDirtyFlagsLocal and 0x8L) != 0L) {
            
            // data bind operation
            this.leftPanel.setOnClickListener(clickListenerB)
            this.rightPanel.setOnClickListener(clickListenerC)
        }
        
        // view operations executor
        if((mDirtyFlagsLocal and 0x9L) != 0L) {
            
            // data bind operation
            ViewUtils.setTouchListener(this.leftPanel, modelOnTouch)
            ViewUtils.setTouchListener(this.rightPanel, modelOnTouch)
        }
        
        // view operations executor
        if((mDirtyFlagsLocal and 0xbL) != 0L) {
            
            // data bind operation
            val paramsRightPanel = this.rightPanel.layoutParams as LinearLayout.LayoutParams
            // The weight is set on the existing params, which are then reassigned so the panel is
            // laid out again with the new weight.
            paramsRightPanel.weight = modelRevealProgress
            this.rightPanel.layoutParams = paramsRightPanel
        }
        
        // view operations executor
        if((mDirtyFlagsLocal and 0xdL) != 0L) {
            
            // data bind operation
            ViewUtils.applyCircularReveal(divider, modelRevealData)
        }
    }
    
    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings() : Boolean {
        synchronized (this) {
            if(mDirtyFlags != 0L) return true
        }
        return false
    }
    
    /**
     * Replaces the bits with 0x8, which every mask contains, so the next pass recomputes all
     * values and reattaches the click listeners.
     */
    override fun invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x8L }
        super.requestRebind()
    }
    
    companion object {
        
        /**
         * Size of the mapped view array; the index constants 0 to 3 address it.
         */
        private const val NUM_CHILDREN = 4
        
        private const val CONTENT_CONTAINER_INDEX = 0
        private const val FIRST_PANEL_VIEW_INDEX = 2
        private const val SECOND_PANEL_VIEW_INDEX = 1
        
        private const val DIVIDER_INDEX = 3
        /**
         * Position ids passed to PositionClickListener and matched in onItemClick.
         */
        private const val LEFT = 1
        private const val RIGHT = 2
    }
}
