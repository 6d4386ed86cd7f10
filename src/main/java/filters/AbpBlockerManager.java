package filters;

/** What the ad-block settings screen manages: the stored rules. */
public final class AbpBlockerManager {
    public final RulesRepository rulesRepository;

    public AbpBlockerManager(RulesRepository rulesRepository) {
        this.rulesRepository = rulesRepository;
    }

    public int getRuleCount() {
        return rulesRepository.getRuleCount();
    }

    public void clearRules() {
        rulesRepository.clearRules();
    }
}
