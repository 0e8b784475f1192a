/*
 * Reports each logged event to Metrica as a LOG report that carries the fixed extra parameters.
 */
package com.yandex.mobile.ads.impl

internal class MetricaEventLogger(
    private val metricaReporter: MetricaReporter,
    private val extraParams: Map<String, Any>,
) : EventLogger {

    override fun logEvent(eventType: EventType) {
        // log_type overrides an extra of the same name.
        metricaReporter.report(
            report = ReportEvent(
                type = ReportEvent.Type.LOG,
                data = extraParams + mapOf("log_type" to eventType.value)
            )
        )
    }

}
