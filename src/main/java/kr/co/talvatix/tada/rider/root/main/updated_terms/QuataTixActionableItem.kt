package kr.co.talvatix.tada.rider.root.main.updated_terms

import app.rib.actionable.ActivityStateSource

/**
 * The updated-terms step a deep link or the main screen hands on once the terms screen is active.
 */
interface QuataTixActionableItem : ActivityStateSource
