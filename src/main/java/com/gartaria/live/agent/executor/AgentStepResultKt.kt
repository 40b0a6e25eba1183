package com.gartaria.live.agent.executor
