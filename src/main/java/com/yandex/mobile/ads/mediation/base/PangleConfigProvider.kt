package com.yandex.mobile.ads.mediation.base

/**
 * Provider of the Pangle initialisation config
 */
class PangleConfigProvider
