package com.cynemex.ai38_1.entity

/** Posted when a writing record was stored, so that the writing history reloads. */
class RefreshHistoryEventBus
