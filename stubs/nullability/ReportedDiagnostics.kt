// Stand-in for kotlin-reflect's Jsr305Settings: the report level for JSR-305 nullability, globally, under migration and per annotation.
package nullability

class ReportedDiagnostics(
    val active: Level,
    val configuredUnderMigration: Level?,
    val configuredAt: Map<String, Level>,
) {
    /** ReportLevel */
    enum class Level(val javaTarget: String) {
        IGNORE("ignore"),
        WARN("warn"),
        STRICT("strict"),
    }
}
